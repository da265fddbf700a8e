"""Stand-in back-office endpoints for delivery and counter orders (entrega / balcao).

Customers are kept in DATA['clientes'] (seeded from data.json); the orders opened here are kept in
DATA['entregas'], each with its status ('Aberta', 'Finalizada' or 'Cancelada') and, once finalised,
the order, items and payments the app sent.
"""
import json

from server import route, DATA, Refused, device


def _digits(text):
    return ''.join(c for c in text or '' if c.isdigit())


def _entrega(codentrega):
    entrega = next((e for e in DATA.setdefault('entregas', []) if e['codentrega'] == codentrega), None)
    if entrega is None:
        raise Refused('Entrega %s não encontrada' % codentrega, 404)
    return entrega


@route('pesquisacliente')
def pesquisacliente(form, request):
    telefone = _digits(form.get('telefone'))
    nome = (form.get('nome') or '').strip().lower()
    clientes = DATA.setdefault('clientes', [])
    if telefone:
        return [c for c in clientes if telefone in _digits(c['telefone']) or telefone in _digits(c['celular'])]
    if nome:
        return [c for c in clientes if nome in c['razaosocialnome'].lower()]
    return []


@route('novocliente')
def novocliente(form, request):
    cliente = json.loads(form.get('cliente') or '{}')
    if not (cliente.get('razaosocialnome') or '').strip():
        raise Refused('Informe o nome do cliente.')
    clientes = DATA.setdefault('clientes', [])
    cliente['codcliente'] = max((c['codcliente'] for c in clientes), default=0) + 1
    clientes.append(cliente)
    return [cliente]


@route('getnovaentrega')
def getnovaentrega(form, request):
    tipo = form.get('tipo', '')
    codcliente = int(form.get('codcliente') or 0)
    if tipo not in ('ENTREGA', 'BALCAO'):
        raise Refused('Tipo de pedido inválido: ' + tipo)
    if codcliente and not any(c['codcliente'] == codcliente for c in DATA.setdefault('clientes', [])):
        raise Refused('Cliente %s não encontrado' % codcliente, 404)
    entregas = DATA.setdefault('entregas', [])
    codentrega = max((e['codentrega'] for e in entregas), default=0) + 1
    aparelho = device(request)
    entregas.append({'codentrega': codentrega, 'tipo': tipo, 'codcliente': codcliente, 'status': 'Aberta',
                     'imei': aparelho['imei'] if aparelho else request.headers.get('imei', '')})
    return codentrega


@route('finalizaentrega')
def finalizaentrega(form, request):
    pedido = json.loads(form.get('entrega') or '{}')
    entrega = _entrega(int(pedido.get('codpedido') or 0))
    if entrega['status'] != 'Aberta':
        raise Refused('Entrega %s já está %s' % (entrega['codentrega'], entrega['status'].lower()))
    produtos = json.loads(form.get('produtos') or '[]')
    pagamentos = json.loads(form.get('pagamentos') or '[]')
    totalproduto = round(sum(p['total'] for p in produtos), 2)
    totalpedido = round(totalproduto + pedido.get('taxa', 0.0), 2)
    pago = round(sum(p['valorpago'] - p['troco'] for p in pagamentos), 2)
    entrega.update(status='Finalizada', pedido=pedido, produtos=produtos, pagamentos=pagamentos,
                   totalproduto=totalproduto, totalpedido=totalpedido, pago=pago)
    return entrega['codentrega']


@route('cancelarentrega')
def cancelarentrega(form, request):
    entrega = _entrega(int(form.get('codentrega') or 0))
    if entrega['status'] == 'Finalizada':
        raise Refused('Entrega %s já foi finalizada' % entrega['codentrega'])
    entrega['status'] = 'Cancelada'
    return entrega['codentrega']
