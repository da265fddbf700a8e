"""Back-office stand-in: the table-service endpoints (MesasActivity and its screens, MesaService) plus
observacoesproduto and atualizadados, which the table flow calls.

It keeps the restaurant's tables, their open orders (items and payments) seeded from DATA['mesa'] and
answers each action with an AcaoMesa {acao, mensagem, mesa} computed from them: a table is ABERTA while
it has an open order, LIVRE otherwise; the order's totals are its valid items plus the service fee
(DATA['mesa']['comissao'] percent); payments count while not cancelled; a table closes only once paid.
"""
import json

from server import route, DATA, Refused, device

MESA = DATA.setdefault('mesa', {})
MESAS = MESA.setdefault('mesas', [])
PEDIDOS = MESA.setdefault('pedidos', [])
VERSOES = {}  # the table versions each imei last sent on entramesa


def numero(form, campo):
    try:
        return int(form.get(campo, '0') or 0)
    except ValueError:
        raise Refused('Campo %s inválido: %s' % (campo, form.get(campo)), 400)


def acao(nome, mensagem='', mesa=None):
    return {'acao': nome, 'mensagem': mensagem, 'mesa': mesa_json(mesa) if mesa else None}


def mesa_por_codigo(codmesa):
    mesa = next((m for m in MESAS if m['codmesa'] == codmesa), None)
    if mesa is None:
        raise Refused('Mesa %s não cadastrada' % codmesa, 404)
    return mesa


def mesa_por_nome(nome):
    return next((m for m in MESAS if m['nome'] == nome.strip()), None)


def pedido_da_mesa(mesa):
    return next((p for p in PEDIDOS if p['codmesa'] == mesa['codmesa'] and p['status'] == 'Aberto'), None)


def pedido_por_codigo(codpedido):
    pedido = next((p for p in PEDIDOS if p['codpedido'] == codpedido and p['status'] == 'Aberto'), None)
    if pedido is None:
        raise Refused('Pedido %s não está aberto' % codpedido, 404)
    return pedido


def nome_vendedor(codvendedor):
    return next((f['nome'] for f in DATA.get('funcionario', []) if f['codvendedor'] == codvendedor), '')


def validos(pedido):
    return [i for i in pedido['produtos'] if i['situacao'] == 'Válido']


def pagos(pedido):
    return [p for p in pedido['pagamentos'] if not p.get('cancelado')]


def totais(pedido):
    totalproduto = round(sum(i['total'] for i in validos(pedido)), 2)
    comissao = round(totalproduto * MESA.get('comissao', 0) / 100, 2)
    return totalproduto, comissao, round(totalproduto + comissao, 2)


def restante(pedido):
    return round(totais(pedido)[2] - sum(p['valorpago'] - p['troco'] for p in pagos(pedido)), 2)


def mesa_json(mesa):
    pedido = pedido_da_mesa(mesa)
    if pedido is None:
        return {'codpedido': 0, 'resumopedido': False, 'codmesa': mesa['codmesa'], 'nome': mesa['nome'],
                'status': 'LIVRE', 'garcom': '', 'numpessoas': 0, 'nomecliente': '', 'fecharmesa': False,
                'producaopendente': False, 'pedido': None, 'produtos': {'items': []}, 'pagamentos': {'items': []}}
    totalproduto, comissao, totalpedido = totais(pedido)
    itens = [{k: v for k, v in i.items() if not k.startswith('_')} for i in pedido['produtos']]
    return {'codpedido': pedido['codpedido'], 'resumopedido': False, 'codmesa': mesa['codmesa'], 'nome': mesa['nome'],
            'status': 'ABERTA', 'garcom': nome_vendedor(pedido['codvendedor']), 'numpessoas': pedido['numpessoas'],
            'nomecliente': pedido['nomecliente'], 'fecharmesa': pedido['fecharmesa'],
            'producaopendente': any(not i['_producao'] for i in validos(pedido)),
            'pedido': {'codpedido': pedido['codpedido'], 'codvendedor': pedido['codvendedor'], 'codcliente': None,
                       'tipo': 'Mesa', 'dataemisao': pedido['dataemisao'], 'totalproduto': totalproduto,
                       'comissao': comissao, 'taxa': 0.0, 'totalpedido': totalpedido,
                       'troco': round(sum(p['troco'] for p in pagos(pedido)), 2), 'status': pedido['status'],
                       'observacao': '', 'codmovimento': None, 'codpedidoccontrole': pedido['codpedido'],
                       'enviado': True},
            'produtos': {'items': itens}, 'pagamentos': {'items': pagos(pedido)}}


def versoes_desatualizadas(request):
    versoes = VERSOES.get(request.headers.get('imei', ''), {})
    return [t for t, v in DATA.get('versaotabela', {}).items() if (versoes.get(t) or -1) < v]


def entrada(mesa, request):
    if versoes_desatualizadas(request):
        return acao('EntrarMesa', 'Atualizando dados', mesa)
    return acao('PodeEntrarMesa', '', mesa)


@route('listamesa')
def listamesa(form, request):
    texto = form.get('mesa', '').strip()
    return [mesa_json(m) for m in MESAS if texto in ('', m['nome'])]


@route('entramesa')
def entramesa(form, request):
    mesa = mesa_por_codigo(numero(form, 'codmesa'))
    VERSOES[request.headers.get('imei', '')] = json.loads(form.get('versoes') or '{}') or {}
    if pedido_da_mesa(mesa) is None:
        return acao('SolicitaAbertura', '', mesa)
    return entrada(mesa, request)


@route('abrirmesa')
def abrirmesa(form, request):
    mesa = mesa_por_codigo(numero(form, 'codmesa'))
    if pedido_da_mesa(mesa) is None:
        PEDIDOS.append({'codpedido': max([p['codpedido'] for p in PEDIDOS] + [0]) + 1, 'codmesa': mesa['codmesa'],
                        'codvendedor': numero(form, 'codvendedor'), 'numpessoas': numero(form, 'numpessoas'),
                        'nomecliente': '', 'dataemisao': form.get('dataemisao', ''), 'status': 'Aberto',
                        'fecharmesa': False, 'produtos': [], 'pagamentos': []})
    return entrada(mesa, request)


@route('atualizadados')
def atualizadados(form, request):
    versoes = json.loads(form.get('versaotabela') or '{}') or {}
    resposta = {'deletado': [], 'maispedido': []}
    for tabela, versao in DATA.get('versaotabela', {}).items():
        novo = (versoes.get(tabela) or -1) < versao
        conteudo = device(request) if tabela == 'dispositivos' else DATA.get(tabela)
        resposta['ver' + tabela] = versao if novo else 0
        resposta[tabela] = conteudo if novo else None
    VERSOES[request.headers.get('imei', '')] = dict(DATA.get('versaotabela', {}))
    return resposta


@route('recebeprodutomesa')
def recebeprodutomesa(form, request):
    pedido = pedido_por_codigo(numero(form, 'codpedido'))
    producao = form.get('enviarproducao') == 'true'
    if form.get('enviarproducaopendente') == 'true':
        for item in pedido['produtos']:
            item['_producao'] = True
    for produto in json.loads(form.get('produtos') or '[]'):
        chave = (produto.get('imei'), produto.get('sequenciaapp'))
        if any((i['_imei'], i['_sequenciaapp']) == chave for i in pedido['produtos']):
            continue
        cadastro = next((p for p in DATA.get('produto', []) if p['codproduto'] == produto['codproduto']), None)
        if cadastro is None:
            return acao('Mensagem', 'Produto %s não cadastrado' % produto['codproduto'])
        pedido['produtos'].append({
            'sequencia': max([i['sequencia'] for i in pedido['produtos']] + [0]) + 1, 'codpedido': pedido['codpedido'],
            'codvendedor': produto['codvendedor'], 'codproduto': produto['codproduto'],
            'descricao': cadastro['descricao'], 'quantidade': produto['quantidade'], 'unitario': produto['unitario'],
            'total': round(produto['total'], 2),
            'acrescimo': round(sum(a.get('total', 0) for a in produto.get('acrescimos', [])), 2),
            'situacao': produto.get('situacao') or 'Válido', 'datahorainsercao': produto.get('datahorainsercao', ''),
            'obsercacao': produto.get('obsercacao', ''), 'codmovimento': None,
            'prioridade': produto.get('prioridade', False), 'garcon': nome_vendedor(produto['codvendedor']),
            'aplicacao': cadastro.get('aplicacao', ''), '_cliente': produto.get('cliente', ''),
            '_producao': producao, '_imei': chave[0], '_sequenciaapp': chave[1]})
    if form.get('localizacao', '') != '':
        pedido['nomecliente'] = form['localizacao']
    mesa = mesa_por_codigo(pedido['codmesa'])
    return acao('Lancamento Finalizado', 'Produtos lançados na mesa %s' % mesa['nome'], mesa)


@route('sairmesasemproduto')
def sairmesasemproduto(form, request):
    mesa = mesa_por_codigo(numero(form, 'mesa'))
    pedido = pedido_da_mesa(mesa)
    if pedido is not None and not pedido['produtos']:
        PEDIDOS.remove(pedido)
    return acao('Lancamento Finalizado', '', mesa)


@route('getprodutosmesa')
def getprodutosmesa(form, request):
    mesa = mesa_por_codigo(numero(form, 'codmesa'))
    pedido = pedido_da_mesa(mesa)
    if pedido is None or not pedido['produtos']:
        return acao('Mensagem', 'Nenhum produto lançado na mesa %s' % mesa['nome'])
    return acao('Exibir Produtos', '', mesa)


@route('cancelaitemmesa')
def cancelaitemmesa(form, request):
    mesa = mesa_por_codigo(numero(form, 'codmesa'))
    pedido = pedido_por_codigo(numero(form, 'codpedido'))
    item = next((i for i in pedido['produtos'] if i['sequencia'] == numero(form, 'sequencia')), None)
    if not DATA.get('configuracao', {}).get('cancelamentotablet'):
        return acao('Mensagem', 'Cancelamento de itens pelo aplicativo não permitido')
    if item is None or item['situacao'] != 'Válido':
        return acao('Mensagem', 'Item não encontrado ou já cancelado')
    item['situacao'] = 'Cancelado'
    return acao('Canelamento Item OK', '%s cancelado' % item['descricao'], mesa)


@route('clientemesa')
def clientemesa(form, request):
    pedido = pedido_por_codigo(numero(form, 'codpedido'))
    nomes = [pedido['nomecliente']] + [i['_cliente'] for i in validos(pedido)]
    return [{'nome': n} for n in dict.fromkeys(n.strip() for n in nomes) if n]


@route('opcoes')
def opcoes(form, request):
    grupo = numero(form, 'codgrupoopcoes')
    return [dict(o, selecionado=False) for o in MESA.get('opcoes', []) if o['codgrupoopcoes'] == grupo]


@route('observacoesproduto')
def observacoesproduto(form, request):
    codproduto = numero(form, 'codproduto')
    return [dict(o, selecionado=False) for o in MESA.get('observacoes', []) if o['codproduto'] in (0, codproduto)]


@route('enviarproducaopendente')
def enviarproducaopendente(form, request):
    pedido = pedido_por_codigo(numero(form, 'codpedido'))
    pendentes = [i for i in validos(pedido) if not i['_producao']]
    if not pendentes:
        return acao('Mensagem', 'Não há produção pendente')
    for item in pendentes:
        item['_producao'] = True
    return acao('Envio Produção OK', '%d item(ns) enviado(s) para produção' % len(pendentes))


def mesa_aberta(form):
    mesa = mesa_por_codigo(numero(form, 'codmesa'))
    pedido = pedido_da_mesa(mesa)
    if pedido is None:
        raise Refused('Mesa %s está livre' % mesa['nome'], 409)
    return mesa, pedido


@route('resumomesa')
def resumomesa(form, request):
    mesa, pedido = mesa_aberta(form)
    return acao('Resumo Mesa', '', mesa)


@route('solicitaconta')
def solicitaconta(form, request):
    mesa, pedido = mesa_aberta(form)
    pedido['fecharmesa'] = True
    return acao('Contaok', 'Conta da mesa %s solicitada' % mesa['nome'])


@route('solicitacontapos')
def solicitacontapos(form, request):
    mesa, pedido = mesa_aberta(form)
    pedido['fecharmesa'] = True
    return acao('Contao Imprimir', '', mesa)


@route('transferirmesa')
def transferirmesa(form, request):
    origem, destino = mesa_por_nome(form.get('numorigem', '')), mesa_por_nome(form.get('numdestino', ''))
    if origem is None or pedido_da_mesa(origem) is None:
        return acao('Mensagem', 'Mesa de origem %s não está aberta' % form.get('numorigem', ''))
    if destino is None:
        return acao('Mensagem', 'Mesa de destino %s não cadastrada' % form.get('numdestino', ''))
    if pedido_da_mesa(destino) is not None:
        return acao('Mensagem', 'Mesa de destino %s está aberta' % destino['nome'])
    pedido = pedido_da_mesa(origem)
    pedido['codmesa'] = destino['codmesa']
    if numero(form, 'codvendedor') > 0:
        pedido['codvendedor'] = numero(form, 'codvendedor')
    return acao('Transferenciaok', 'Mesa %s transferida para %s' % (origem['nome'], destino['nome']))


@route('juntargetmesa')
def juntargetmesa(form, request):
    mesa = mesa_por_nome(form.get('nomemesa', ''))
    if mesa is None or pedido_da_mesa(mesa) is None:
        return acao('Mensagem', 'Mesa %s não está aberta' % form.get('nomemesa', ''))
    return acao('Get Mesa Juntar OK', '', mesa)


@route('juntarmesa')
def juntarmesa(form, request):
    principal = mesa_por_codigo(numero(form, 'mesadestino'))
    destino = pedido_da_mesa(principal)
    if destino is None:
        return acao('Mensagem', 'Mesa %s não está aberta' % principal['nome'])
    for outra in json.loads(form.get('listamesajuntar') or '[]'):
        pedido = pedido_da_mesa(mesa_por_codigo(outra['codmesa']))
        if pedido is None or pedido is destino:
            continue
        for item in pedido['produtos']:
            item['sequencia'] = max([i['sequencia'] for i in destino['produtos']] + [0]) + 1
            item['codpedido'] = destino['codpedido']
            destino['produtos'].append(item)
        destino['pagamentos'] += pedido['pagamentos']
        destino['numpessoas'] += pedido['numpessoas']
        PEDIDOS.remove(pedido)
    return acao('Mesa Juntar OK', 'Mesas juntadas na mesa %s' % principal['nome'])


@route('localizacaomesa')
def localizacaomesa(form, request):
    mesa, pedido = mesa_aberta(form)
    pedido['nomecliente'] = form.get('localizacao', '')
    return acao('Localizacao Alterada', 'Localização da mesa %s alterada' % mesa['nome'])


@route('nomeclientemesa')
def nomeclientemesa(form, request):
    mesa, pedido = mesa_aberta(form)
    pedido['nomecliente'] = form.get('nomecliente', '')
    return acao('Cliente Alterado', 'Cliente da mesa %s alterado' % mesa['nome'])


@route('numpessoas')
def numpessoas(form, request):
    pedido = pedido_por_codigo(numero(form, 'codpedido'))
    pedido['numpessoas'] = numero(form, 'numpessoas')
    return acao('NumPessoas Alterada', 'Número de pessoas alterado para %d' % pedido['numpessoas'])


@route('contamesa')
def contamesa(form, request):
    mesa, pedido = mesa_aberta(form)
    return acao('Pagamento Mesa', '', mesa)


@route('addpagamentomesa')
def addpagamentomesa(form, request):
    mesa, pedido = mesa_aberta(form)
    pagamento = json.loads(form.get('pagamento') or '{}')
    falta = restante(pedido)
    forma = next((f for f in DATA.get('formapagamento', [])
                  if f['codformapagamento'] == pagamento.get('codformapagamento')), None)
    if forma is None:
        return acao('Mensagem', 'Forma de pagamento não cadastrada')
    if falta <= 0:
        return acao('Mensagem', 'A conta da mesa %s já está paga' % mesa['nome'])
    if pagamento.get('valorpago', 0) <= 0:
        return acao('Mensagem', 'Informe o valor do pagamento')
    if pagamento['valorpago'] > falta and not forma['permitetroco']:
        return acao('Mensagem', '%s não permite troco' % forma['descricao'])
    pagamento['troco'] = round(max(pagamento['valorpago'] - falta, 0), 2)
    pagamento['codpagamentoparcial'] = max([p['codpagamentoparcial'] for p in pedido['pagamentos']] + [0]) + 1
    pagamento['codpedido'] = pedido['codpedido']
    pagamento['descformapgto'] = forma['descricao']
    pedido['pagamentos'].append(pagamento)
    return acao('Pagamento Adicionado', 'Pagamento adicionado', mesa)


@route('atualizapagamentomesa')
def atualizapagamentomesa(form, request):
    mesa, pedido = mesa_aberta(form)
    novo = json.loads(form.get('pagamento') or '{}')
    pagamento = next((p for p in pedido['pagamentos']
                      if p['codapp'] == novo.get('codapp') and p['imei'] == novo.get('imei')), None)
    if pagamento is None:
        return acao('Mensagem', 'Pagamento não encontrado na mesa %s' % mesa['nome'])
    if pagamento['imei'] != request.headers.get('imei', ''):
        return acao('Mensagem', 'Apenas o terminal que fez o pagamento pode alterá-lo')
    pagamento.update({k: v for k, v in novo.items() if k.startswith(('pay_', 'pix_')) or k == 'cancelado'})
    return acao('Pagamento Atualizado', 'Pagamento cancelado' if pagamento['cancelado'] else 'Pagamento atualizado', mesa)


@route('fecharmesa')
def fecharmesa(form, request):
    mesa, pedido = mesa_aberta(form)
    if pedido['codpedido'] != numero(form, 'codpedido'):
        return acao('Mensagem', 'Pedido %s não é o da mesa %s' % (form.get('codpedido'), mesa['nome']))
    falta = restante(pedido)
    if falta > 0:
        return acao('Mensagem', 'A mesa %s ainda tem R$ %.2f a pagar' % (mesa['nome'], falta))
    pedido['status'] = 'Fechado'
    return acao('Lancamento Finalizado', 'Mesa %s fechada' % mesa['nome'])
